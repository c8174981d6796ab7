/*
 * Takes one set of service objects out of two class-keyed maps and keeps them as final fields
 * together with a key.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

final class ServiceBindings
{
  final hO hostService;
  final String key;
  final kO editorService;
  final kV viewService;
  final C styleService;
  final cp dataService;
  
  public ServiceBindings(Map svcMap, Map globalMap, String key)
  {
    // Service entries override global ones. Only the host and editor services can come from the
    // global map; the view, style and data services come from svcMap alone.
    Map merged = new HashMap();
    merged.putAll(globalMap);
    merged.putAll(svcMap);
    this.hostService = ((hO)merged.get(hO.class));
    this.editorService = ((kO)merged.get(kO.class));
    this.viewService = ((kV)svcMap.get(kV.class));
    this.styleService = ((C)svcMap.get(C.class));
    this.dataService = ((cp)svcMap.get(cp.class));
    this.key = key;
  }
}
