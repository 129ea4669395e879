package support;

/**
 * A row of a branch's detail list (header, today's hours, hours, contact, closures, notes, plan a
 * visit, other information, events): the type the list's rows share.
 */
public abstract class ListItem {
}
