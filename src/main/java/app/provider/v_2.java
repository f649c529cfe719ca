package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class v_2 {

    final j_2 page;

    /**
     * Stores the reference only, with no null check or copying.
     */
    public v_2(j_2 page) {
        this.page = page;
    }
}
