/*
 * A concrete AbstractContainer that adds nothing of its own.
 */
package app.table;

public class DefaultContainer extends AbstractContainer
{
  
}
