// Stand-in for a library type under the obfuscated name q6.f_2: app.provider only passes it along, so it is empty.
package q6;

public interface f_2 {
}
