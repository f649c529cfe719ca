// Stand-in for a library type under the obfuscated name h7.f_2: app.provider only passes it along, so it is empty.
package h7;

public interface f_2 {
}
