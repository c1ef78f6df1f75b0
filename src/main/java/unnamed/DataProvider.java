/*
 * Single-method source through which callers obtain a ProvidedData.
 */
package unnamed;

public interface DataProvider {
  ProvidedData getData();
}
