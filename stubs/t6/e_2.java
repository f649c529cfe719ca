// Stand-in for a library type under the obfuscated name t6.e_2: app.provider only passes it along, so it is empty.
package t6;

public interface e_2 {
}
