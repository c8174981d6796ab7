/*
 * Stand-in: an empty class in place of the outside class that ProductUuids names as the element
 * type of its entries array. It holds nothing.
 */
package com.intellij.ide.a;

public class z {
}
