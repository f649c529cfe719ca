// Stand-in for a library type under the obfuscated name m8.u6_2: app.provider only passes it along, so it is empty.
package m8;

public interface u6_2 {
}
