// Stand-in for the shrunk name s1.a_2: the real kotlin.collections.AbstractCollection.
package s1;

public abstract class a_2<E> extends kotlin.collections.AbstractCollection<E> {}
