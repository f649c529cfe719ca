// Stand-in for a library type under the obfuscated name i8.a_2: app.provider only passes it along, so it is empty.
package i8;

public interface a_2 {
}
