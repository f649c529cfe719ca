// Stand-in for a library type under the obfuscated name i6.r0_2: app.provider only passes it along, so it is empty.
package i6;

public interface r0_2 {
}
