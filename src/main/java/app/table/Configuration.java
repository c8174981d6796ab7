/*
 * One named set of handlers, at most one per handler type; ConfigRegistry fills and reads it.
 */
package app.table;

final class Configuration {
  final String name;
  EdgePainter painter;
  SelectionPainter selectionPainter;
  ContainsTest containsTest;
  BoundsCalculator boundsCalculator;
  IntersectionTest intersectionTest;
  PathCalculator pathCalculator;
  ArrowPainter arrowPainter;
  LabelLayout labelLayout;
  UserDataHandler userDataHandler;
  BendPainter bendPainter;
  BendHandler bendHandler;
  PortPainter portPainter;
  HotSpotHandler hotSpotHandler;
  ElementInitializer initializer;
  SegmentHandler segmentHandler;
  CopyHandler copyHandler;

  Configuration(String name) {
    this.name = name;
  }
}
