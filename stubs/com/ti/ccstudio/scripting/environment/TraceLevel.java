// Stand-in for the Debug Server scripting API's console trace levels; only ALL is used.
package com.ti.ccstudio.scripting.environment;

public enum TraceLevel { ALL }
