/*
 * Holds one custom permission name as a string constant.
 */
package kz.valrarel.volo;

public final class Manifest {

  public static final class permission {

    public static final String C2D_MESSAGE = "kz.valrarel.volo.permission.C2D_MESSAGE";

  }

}
