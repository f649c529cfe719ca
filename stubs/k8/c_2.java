// Stand-in for a library type under the obfuscated name k8.c_2: app.provider only passes it along, so it is empty.
package k8;

public interface c_2 {
}
