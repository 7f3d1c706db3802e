// Stand-in for an internal kotlinx.coroutines flow operator of a Firebase Sessions/DataStore library, which no registry here serves.
// Operand of the flow operator (its body is not known).
package c1;

public class s_2$c {
}
