package app.provider;

/**
 * Keeps the arguments it is built with, as passed.
 */
public final class n0_2 {

    final o_2 page;

    /**
     * Stores the reference only, with no null check or copying.
     */
    public n0_2(o_2 page) {
        this.page = page;
    }
}
