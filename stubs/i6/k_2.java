// Stand-in for a library type under the obfuscated name i6.k_2: app.provider only passes it along, so it is empty.
package i6;

public interface k_2 {
}
