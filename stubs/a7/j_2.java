// Stand-in for a library type under the obfuscated name a7.j_2: app.provider only passes it along, so it is empty.
package a7;

public interface j_2 {
}
