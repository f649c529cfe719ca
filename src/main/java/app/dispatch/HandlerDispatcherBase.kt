package app.dispatch

import bc.g2_2
import bc.r0_2

/**
 * Sealed, so every Handler-backed dispatcher is declared in this module.
 */
internal sealed class HandlerDispatcherBase : g2_2(), r0_2
