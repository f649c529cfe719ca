// Stand-in for a library type under the obfuscated name r6.a_2: app.provider only passes it along, so it is empty.
package r6;

public interface a_2 {
}
