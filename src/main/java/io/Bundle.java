package io;

/**
 * The data a Recording carries (not android.os.Bundle).
 */
public interface Bundle {
}
