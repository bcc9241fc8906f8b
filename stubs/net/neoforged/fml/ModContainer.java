// Stand-in for FML's ModContainer: the loaded mod, handed to its constructor.
package net.neoforged.fml;

public class ModContainer {
}
