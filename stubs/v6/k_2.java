// Stand-in for a library type under the obfuscated name v6.k_2: app.provider only passes it along, so it is empty.
package v6;

public interface k_2 {
}
