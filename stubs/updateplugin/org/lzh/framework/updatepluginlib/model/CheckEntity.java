package org.lzh.framework.updatepluginlib.model;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * the address the update check asks; it is read at each check, so the app may work it out then.
 */
public abstract class CheckEntity {
    public abstract String getUrl();
}
