// Stand-in for profileinstaller's DiagnosticsCallback (not the library).
package app.diagnostics;

/**
 * No methods, unlike profileinstaller's, which declares onDiagnosticReceived and onResultReceived.
 */
public interface DiagnosticsCallback {}
