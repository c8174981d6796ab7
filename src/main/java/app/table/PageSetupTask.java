/*
 * A Runnable that, when it runs, sets the stored PageFormat on the PrintAction's target, so the
 * change can be scheduled for later.
 */
package app.table;

import java.awt.print.PageFormat;

class PageSetupTask implements Runnable
{
  private final PageFormat newPF;
  private final PrintAction owner;
  
  PageSetupTask(PrintAction owner, PageFormat newPF)
  {
    this.owner = owner;
    this.newPF = newPF;
  }
  
  public void run() {
    PrintAction.getTarget(this.owner).setPageFormat(this.newPF);
  }
}
