package milalio.climbing.hill;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, which starts with the app package name.
     */
    public static final String C2D_MESSAGE="milalio.climbing.hill.permission.C2D_MESSAGE";
  }
}
