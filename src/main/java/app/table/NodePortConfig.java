/*
 * One named bundle of the seven services NodePortRegistry hands out.
 */
package app.table;

final class NodePortConfig {
  final String name;
  fW fWImpl;
  lK lKImpl;
  d9 d9Impl;
  aI aIImpl;
  e8 e8Impl;
  k kImpl;
  hX hXImpl;

  NodePortConfig(String name) {
    this.name = name;
  }
}
