/*
 * A serializable holder for one mutable text value.
 */
package app.table;

import java.io.Serializable;

final class TextHolder
  implements Serializable
{
  String text;
}
