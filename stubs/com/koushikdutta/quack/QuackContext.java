/*
 * Stand-in for QuackContext of the Quack JS engine library (com.koushikdutta.quack), which Maven
 * Central does not serve. One JS context whose evaluation is handed to Rhino (org.mozilla:rhino);
 * only the members the SDK calls.
 */
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class QuackContext {
    // Interpreted mode (no generated classes), and Java strings and booleans handed to JS as JS values.
    private final ContextFactory factory = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            cx.setOptimizationLevel(-1);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            return cx;
        }
    };
    private final ScriptableObject scope = factory.call(cx -> cx.initStandardObjects());
    private boolean closed;

    public static QuackContext create() {
        return new QuackContext();
    }

    /**
     * Evaluates the script in this context. JS strings and booleans come back as Java values,
     * undefined as null; script errors throw.
     */
    public synchronized Object evaluate(String script) {
        if (closed) throw new IllegalStateException("QuackContext is closed");
        return factory.call(cx -> toJava(cx.evaluateString(scope, script, "js", 1, null)));
    }

    public JavaScriptObject getGlobalObject() {
        return new JavaScriptObject(this);
    }

    /** Puts a Java value in the global scope; a Java object's public methods are callable from JS. */
    synchronized void setGlobal(String name, Object value) {
        factory.call(cx -> {
            ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope, cx));
            return null;
        });
    }

    /**
     * Only sets a flag so later evaluate calls throw; unlike Quack, whose close frees the native
     * JS engine, the Rhino scope stays.
     */
    public synchronized void close() {
        closed = true;
    }

    private static Object toJava(Object value) {
        if (value instanceof Undefined) return null;
        if (value instanceof Wrapper) return ((Wrapper) value).unwrap();
        if (value instanceof CharSequence) return value.toString();
        return value;
    }
}
