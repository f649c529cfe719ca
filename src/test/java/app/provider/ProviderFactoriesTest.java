/*
 * Checks the generated javax.inject provider factories. get asks each provider once, in argument
 * order, and builds a new product. A throwing provider stops the later ones, and all-null input
 * fails. Some factories hand a Provider itself to the product without calling it. A dagger Lazy
 * built from a provider calls it only on the first get and reuses that value afterwards.
 */
package app.provider;

import static org.junit.Assert.*;

import dagger.Lazy;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;

public class ProviderFactoriesTest {

    private final List<String> asked = new ArrayList<>();

    /**
     * Wraps a value in a provider that adds its name to asked on every call, so a test can see
     * which providers ran and in what order.
     */
    private Provider<Object> p(String name, Object value) {
        return () -> {
            asked.add(name);
            return value;
        };
    }

    @Test
    public void buildsANewProductFromItsProvidersInOrder() {
        i6.l_2 page = new i6.l_2() {};
        i6.k_2 loader = new i6.k_2() {};
        b_2 settings = new b_2(null, true, false);
        // The last three providers return booleans, which end up in the style, flag and extra
        // fields.
        SixFieldStateProvider factory = SixFieldStateProvider.create(p("page", page), p("loader", loader), p("settings", settings), p("style", true), p("flag", false), p("extra", true));
        j_2 j = factory.get();
        assertEquals(List.of("page", "loader", "settings", "style", "flag", "extra"), asked);
        assertSame(page, j.page);
        assertSame(loader, j.loader);
        assertSame(settings, j.settings);
        assertTrue(j.style && !j.flag && j.extra);
        assertNotSame(j, factory.get());
        // SingleProvider passes its one product through, so v holds the same j.
        v_2 v = SingleProvider.create(p("j", j)).get();
        assertSame(j, v.page);
    }

    @Test
    public void aThrowingProviderStopsTheLaterOnes() {
        Provider<Object> fails = () -> {
            throw new IllegalStateException();
        };
        // The second provider throws, so the third is never asked and only "page" is logged.
        assertThrows(IllegalStateException.class, () -> XStateProvider.create(p("page", null), fails, p("settings", null)).get());
        assertEquals(List.of("page"), asked);
        // With every provider returning null the build fails with NullPointerException, so at
        // least one constructor argument cannot take null.
        assertThrows(NullPointerException.class, () -> FourFieldFlagProvider.create(p("page", null), p("loader", null), p("settings", null), p("flag", null)).get());
    }

    @Test
    public void providersPassedOnAreNotCalled() {
        Provider<Object> settings = p("passed", null);
        Provider<Object> style = p("passed", null);
        // style and settings reach the products as Provider objects. The checks below compare the
        // providers themselves, and asked shows that neither was called.
        b0_2 b0 = YStateProvider.create(p("page", null), p("loader", null), p("s", null), style).get();
        s0_2 s0 = NineFieldStateProvider.create(p("page", null), p("loader", null), settings, p("style", null), p("action", null), p("flag", null), p("extra", null), p("variable", null), p("resolver", null)).get();
        assertSame(style, b0.style);
        assertSame(settings, s0.settings);
        assertFalse(asked.contains("passed"));
    }

    @Test
    public void theContextIsReadLazilyAndOnce() {
        // Only the two flag providers run during get, while the context provider waits inside the
        // Lazy.
        b_2 pair = BooleanPairProvider.create(p("context", "ctx"), p("first", true), p("second", false)).get();
        assertEquals(List.of("first", "second"), asked);
        Lazy<?> context = pair.context;
        assertEquals("ctx", context.get());
        // The second get returns the kept value, so "context" appears in asked only once.
        assertEquals("ctx", context.get());
        assertEquals(List.of("first", "second", "context"), asked);
        assertTrue(pair.firstFlag && !pair.secondFlag);
    }
}
