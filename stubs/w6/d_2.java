// Stand-in for a library type under the obfuscated name w6.d_2: app.provider only passes it along, so it is empty.
package w6;

public interface d_2 {
}
