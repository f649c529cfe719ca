// Stand-in for a library type under the obfuscated name m6.e_2: app.provider only passes it along, so it is empty.
package m6;

public interface e_2 {
}
