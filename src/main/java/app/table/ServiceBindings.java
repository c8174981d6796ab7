/*
 * Takes one set of service objects out of two class-keyed maps and keeps them as final fields
 * together with a key.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

final class ServiceBindings
{
  final HostService hostService;
  final String key;
  final EditorService editorService;
  final ViewService viewService;
  final StyleService styleService;
  final DataService dataService;
  
  public ServiceBindings(Map svcMap, Map globalMap, String key)
  {
    // Service entries override global ones. Only the host and editor services can come from the
    // global map; the view, style and data services come from svcMap alone.
    Map merged = new HashMap();
    merged.putAll(globalMap);
    merged.putAll(svcMap);
    this.hostService = ((HostService)merged.get(HostService.class));
    this.editorService = ((EditorService)merged.get(EditorService.class));
    this.viewService = ((ViewService)svcMap.get(ViewService.class));
    this.styleService = ((StyleService)svcMap.get(StyleService.class));
    this.dataService = ((DataService)svcMap.get(DataService.class));
    this.key = key;
  }
}
