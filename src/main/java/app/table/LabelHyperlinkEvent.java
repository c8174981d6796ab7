/*
 * A HyperlinkEvent that also carries the label whose text holds the link.
 */
package app.table;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;

class LabelHyperlinkEvent extends HyperlinkEvent {
  final TextLabel label;

  LabelHyperlinkEvent(Object source, EventType type, URL url, String description,
                      javax.swing.text.Element sourceElement, TextLabel label) {
    super(source, type, url, description, sourceElement);
    this.label = label;
  }
}
