package jp.co.obraria.appli.android.o2s.tw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated from the manifest. The permission name is built on the package name.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.obraria.appli.android.o2s.tw.permission.C2D_MESSAGE";
    }
}
