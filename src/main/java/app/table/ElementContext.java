/*
 * What an Element works in; extentPolicy may be null.
 */
package app.table;

class ElementContext {
  ExtentPolicy extentPolicy;
}
