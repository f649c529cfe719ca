// Stand-in for a library type under the obfuscated name a7.t0_2: app.provider only passes it along, so it is empty.
package a7;

public interface t0_2 {
}
