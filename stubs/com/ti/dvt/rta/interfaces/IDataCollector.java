// Stand-in for the RTA data collector interface: the flow of analysis data from the target.
package com.ti.dvt.rta.interfaces;

import java.io.IOException;

public interface IDataCollector {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
