package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * reads the check URL's answer into an Update.
 */
public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
