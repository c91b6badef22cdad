// Stand-in for renamed library internals (the context a library job runs in, under an own-looking name); used as a type only.
package app.context;

public class JobContext {}
