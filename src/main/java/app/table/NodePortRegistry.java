/*
 * Keeps named bundles of seven service objects, looked up by class, and hands them out by name.
 * addConfig copies the entries of a caller-built map (createMap gives an empty one) into a new
 * NodePortConfig stored under the name. applyConfig attaches a stored bundle to a PortHost, and
 * getValue reads a single entry back out. Every method shares the one configs map, so a name must
 * be added before it can be applied or read.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodePortRegistry
{
  final Map configs;
  final Set configNames;
  final NodePortConfig defaultConfig;
  private static final NodePortRegistry instance = new NodePortRegistry();
  
  private NodePortRegistry()
  {
    this.configs = new HashMap();
    // A live read-only view of the map's keys, so it always shows the names currently added or
    // removed; callers can't change it.
    this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    this.defaultConfig = new NodePortConfig("DEFAULT");
  }
  
  public Map createMap() {
    return new HashMap();
  }
  
  /**
   * Keys absent from the map leave the matching field null. Adding a name that already exists
   * replaces the earlier bundle.
   */
  public void addConfig(String name, Map config) {
    NodePortConfig npcfg = new NodePortConfig(name);
    npcfg.fWImpl = ((fW)config.get(fW.class));
    npcfg.lKImpl = ((lK)config.get(lK.class));
    npcfg.d9Impl = ((d9)config.get(d9.class));
    npcfg.aIImpl = ((aI)config.get(aI.class));
    npcfg.e8Impl = ((e8)config.get(e8.class));
    npcfg.kImpl = ((k)config.get(k.class));
    npcfg.hXImpl = ((hX)config.get(hX.class));
    this.configs.put(name, npcfg);
  }
  
  public void removeConfig(String name) {
    this.configs.remove(name);
  }
  
  public Set getConfigNames() {
    return this.configNames;
  }
  
  /**
   * Throws IllegalArgumentException for a name that was never added or has been removed; the
   * host's config is only assigned when it differs from the stored one.
   */
  public void applyConfig(PortHost portHost, String name) {
    NodePortConfig npcfg = (NodePortConfig)this.configs.get(name);
    if (npcfg == null) {
      throw new IllegalArgumentException("NodePort configuration does not exist: \"" + name + "\"");
    }
    if (portHost.config != npcfg) {
      portHost.config = npcfg;
    }
  }
  
  /**
   * Returns null for an unknown name, and also for any class other than the seven handled here.
   */
  public Object getValue(String name, Class valueType)
  {
    NodePortConfig npcfg = (NodePortConfig)this.configs.get(name);
    if (npcfg == null)
      return null;
    if (valueType == fW.class)
      return npcfg.fWImpl;
    if (valueType == lK.class)
      return npcfg.lKImpl;
    if (valueType == d9.class)
      return npcfg.d9Impl;
    if (valueType == aI.class)
      return npcfg.aIImpl;
    if (valueType == e8.class)
      return npcfg.e8Impl;
    if (valueType == k.class)
      return npcfg.kImpl;
    if (valueType == hX.class)
      return npcfg.hXImpl;
    return null;
  }
  
  public static NodePortRegistry getInstance() {
    return instance;
  }
  
  NodePortConfig getDefaultConfig() {
    return this.defaultConfig;
  }
}
