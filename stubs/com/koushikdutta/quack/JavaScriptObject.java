/*
 * Stand-in for JavaScriptObject of the Quack JS engine library (com.koushikdutta.quack): here only
 * the context's global object, whose set(name, value) the SDK calls to expose a Java object to JS.
 */
package com.koushikdutta.quack;

public class JavaScriptObject {
    private final QuackContext context;

    JavaScriptObject(QuackContext context) {
        this.context = context;
    }

    public void set(String key, Object value) {
        context.setGlobal(key, value);
    }
}
