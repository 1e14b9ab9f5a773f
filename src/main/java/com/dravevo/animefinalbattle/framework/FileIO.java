/*
 * Opens a named asset as a stream; both atlas loaders read their files through it.
 */
package com.dravevo.animefinalbattle.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO {
    InputStream readAsset(String fileName) throws IOException;


}
