/*
 * Passes activation and deactivation of one node to the panel's item listener.
 */
package app.table;

class ItemActivationHandler implements ActivationListener
{
  private final Node item;
  private final ItemPanel owner;
  
  ItemActivationHandler(ItemPanel owner, Node item)
  {
    this.owner = owner;
    this.item = item;
  }
  
  public void activate() {
    // The listener is read on every call, so a listener set or cleared later takes effect; when it
    // is null, nothing happens.
    if (this.owner.itemListener != null)
      this.owner.itemListener.itemActivated(this.item);
  }
  
  public void deactivate() {
    if (this.owner.itemListener != null)
      this.owner.itemListener.itemDeactivated(this.item);
  }
}
