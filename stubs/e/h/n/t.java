// The React Native application interface: the application gives its one host through a().
package e.h.n;

public interface t {
    e0 a();
}
