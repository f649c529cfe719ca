/*
 * Runs as a Robolectric test, launched by JUnit or by main, and prints what a caller gets back
 * from several parts of the app. run wires factories together from lambdas and proxy objects, then
 * prints each product's field tree through describe. It goes on to the view id cache, the clamped
 * scaler and a few type projections. It ends by launching a coroutine on the main dispatcher and
 * advancing Robolectric's main looper so that the coroutine and its delay can run before run
 * returns.
 */
package app

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.dispatch.MainDispatchers
import app.factory.ChannelFactory
import app.factory.ConfigFactory
import app.factory.ContextFactory
import app.factory.DialogFactory
import app.factory.ParserFactory
import app.factory.ScreenFactory
import app.factory.TaskFactory
import app.factory.ViewFactory
import app.factory.ViewIdCacheFactory
import app.limits.ClampedScaler
import app.types.TypeProjection
import app.types.Variance
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The DI and dispatch part as a caller uses it: a factory graph, view ids, a scale, a type
 * projection and the main dispatcher. Run: mvn -B -q -o test-compile exec:java -Dexec.mainClass=app.DispatchExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchExample {

    /**
     * The whole walk is one test, so any exception, such as a null main dispatcher, fails it and
     * main prints the trace.
     */
    @Test
    fun run() {
        // Robolectric's application, built from the Application class named in @Config; it is the
        // only real Context handed to the factories.
        val context = RuntimeEnvironment.getApplication()
        // The graph: each factory gets providers, some of them other factories.
        val adapters = ChannelFactory.create({ named("callback") }, { named("writer") }, { named("reader") }, { named("connector") })
        // The parser factory and the adapter factory are passed in as they are, not as built
        // values, so screens is built on top of other factories.
        val screens = ScreenFactory.create(ParserFactory.getInstance(), adapters)
        val hosts = ContextFactory.create({ context }, { named("window") }, TaskFactory.getInstance())
        // Sixteen arguments, one per Config field in constructor order: the task factory, then
        // fifteen proxies; named infers its interface from each parameter's type, so each proxy
        // implements exactly the type its slot expects.
        val configs = ConfigFactory.create(TaskFactory.getInstance(), { named("settings") }, { named("network") },
            { named("storage") }, { named("clock") }, { named("logger") }, { named("sink") }, { named("tracker") },
            { named("sessionStore") }, { named("eventParser") }, { named("codec") }, { named("buildInfo") },
            { named("reporter") }, { named("dispatcher") }, { named("registry") }, { named("authBackend") })
        val dialogs = DialogFactory.create(hosts, configs)
        val views = ViewFactory.create({ context }, ViewIdCacheFactory.getInstance())
        // describe walks public fields, so a screen prints along the lines of
        // Screen(parser=Parser(), adapter=Adapter(callback=callback, ...)), with each proxy
        // showing as its name.
        println("screen: " + describe(screens.get()))
        println("dialog: " + describe(dialogs.get()))
        println("view: " + describe(views.get()))
        // Compares two successive gets by identity; true means each get builds a new Screen rather
        // than returning a stored one.
        println("two gets give two screens: " + (screens.get() !== screens.get()))

        val cache = ViewIdCacheFactory.getInstance().get()
        // The template calls getViewId left to right, so the second "a" lookup follows the first
        // and shows whether a repeated key gets the same id; the null key shows how a missing key
        // is handled.
        println("view ids: a=${cache.getViewId("a")} a=${cache.getViewId("a")} b=${cache.getViewId("b")} null=${cache.getViewId(null)}")

        val scaler = ClampedScaler()
        // joinToString runs its lambda once per element, so scale is called six times, over
        // positive values, zero and negatives down to -1000.
        println("scale: " + listOf(5, 2, 1, 0, -7, -1000).joinToString { "$it->${scaler.scale { it }}" })

        println("projections: " + listOf(projection(false, Variance.IN_VARIANCE, "Int"),
            projection(false, Variance.OUT_VARIANCE, "String"), projection(false, Variance.INVARIANT, "Long"),
            projection(true, Variance.OUT_VARIANCE, "Any")).joinToString())

        // The !! throws a NullPointerException, failing the test, when no main dispatcher is set.
        val main = MainDispatchers.mainDispatcher!!
        CoroutineScope(main).launch {
            println("block ran on the main looper: " + (Looper.myLooper() == Looper.getMainLooper()))
            val start = SystemClock.uptimeMillis()
            // Under Robolectric uptimeMillis follows the simulated clock, so the printed gap
            // reflects how far the looper was advanced, not wall time.
            delay(1000)
            println("delay(1000) resumed after ${SystemClock.uptimeMillis() - start} ms, on the main looper: "
                    + (Looper.myLooper() == Looper.getMainLooper()))
        }
        // Advances the main looper's clock by one second and runs the tasks that fall due; without
        // it the launched block can still be queued when run returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Called on the test thread, which is the main looper's thread under Robolectric, so this
        // compares the plain dispatcher with its immediate form where they can differ.
        println("dispatch needed on the main thread: main=${main.isDispatchNeeded(main)}, immediate=${main.immediate.isDispatchNeeded(main)}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(DispatchExample::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric's main thread is not a daemon, so exec:java would wait for it forever.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** An instance of the plain type T that prints as [name]. */
        private inline fun <reified T> named(name: String): T = Proxy.newProxyInstance(T::class.java.classLoader,
            arrayOf(T::class.java)) { _, _, _ -> name } as T

        /** A product with its fields in declaration (constructor) order; nested products likewise. */
        private fun describe(value: Any?): String = when {
            value is Context -> "context"
            // Anything outside app.factory, proxies included, prints by toString; null lands here
            // too, because the safe calls give null, which differs from the package name, and
            // null.toString() gives "null".
            value?.javaClass?.packageName != "app.factory" -> value.toString()
            else -> value.javaClass.simpleName + value.javaClass.fields.joinToString(", ", "(", ")") {
                it.name + "=" + describe(it.get(value))
            }
        }

        /**
         * An anonymous TypeProjection whose three getters return the arguments unchanged.
         */
        private fun projection(star: Boolean, kind: Variance, type: Any) = object : TypeProjection() {
            override fun isStarProjection() = star
            override fun getProjectionKind() = kind
            override fun getType() = type
        }
    }
}
