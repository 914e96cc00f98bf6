// Stand-in for the RTA meta data interface: the fixed record format of a provider.
package com.ti.dvt.rta.interfaces;

public interface IMetaData {
    int minTypeSize();
}
