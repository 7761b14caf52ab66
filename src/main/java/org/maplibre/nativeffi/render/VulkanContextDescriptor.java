/*
 * Stores seven public, mutable slots taken straight from the full constructor's arguments, and
 * builds a string from the first two slots when that constructor was used. The no-argument
 * constructor leaves every slot null or zero, so toString falls back to Object's form.
 */
package org.maplibre.nativeffi.render;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader$Kind;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;

public final class VulkanContextDescriptor {

  public Object instance;

  public Object physicalDevice;

  public Object device;

  public Object graphicsQueue;

  public Object getInstanceProcAddr;

  public Object getDeviceProcAddr;

  public int graphicsQueueFamilyIndex;

  /** Selects the {@link #toString()} form: 1 for the full constructor, 0 for the empty one. */
  public final int variant;


  public VulkanContextDescriptor(KotlinClassHeader$Kind instance, JvmMetadataVersion physicalDevice, String[] device, String[] graphicsQueue, String[] getInstanceProcAddr, String getDeviceProcAddr, int graphicsQueueFamilyIndex) {
    this.variant = 1;
    // The first argument is checked before any field is assigned, so a null throws before anything
    // is stored; the other arguments may be null.
    if (instance == null) {
        throw new java.lang.NullPointerException();
    }
    this.instance = instance;
    this.physicalDevice = physicalDevice;
    this.device = device;
    this.graphicsQueue = graphicsQueue;
    this.getInstanceProcAddr = getInstanceProcAddr;
    this.getDeviceProcAddr = getDeviceProcAddr;
    this.graphicsQueueFamilyIndex = graphicsQueueFamilyIndex;
  }

  @Override
  public String toString() {
    switch (this.variant) {
      case 1:
        // The casts fail with ClassCastException if other types were later put in these public
        // fields; a null physicalDevice prints as "null".
        return (KotlinClassHeader$Kind) this.instance + " version=" + (JvmMetadataVersion) this.physicalDevice;
      default:
       return super.toString();
    }
  }

  public VulkanContextDescriptor() {
    this.variant = 0;
  }
}
