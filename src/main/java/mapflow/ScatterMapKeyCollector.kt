package mapflow

private suspend fun SequenceScope<Any?>.collectScatterMapKeys(host: LibraryCardHostFragment) {
    val metadata = host.scatterMap.a
    val keys = host.scatterMap.b
    // The final metadata word is not scanned.
    val lastGroup = metadata.size - 2
    for (slotGroup in 0..lastGroup) {
        var bits = metadata[slotGroup]
        // The last group holds only seven slots
        val slotsInGroup = if (slotGroup == lastGroup) 7 else 8
        // Slot index is the group number times eight plus the position, so group 2 slot 3 reads
        // key 19.
        for (boundedIndex in 0 until slotsInGroup) {
            // A metadata byte below 0x80 marks an occupied slot
            if ((bits and 255L) < 128L) {
                yield(keys[(slotGroup shl 3) + boundedIndex])
            }
            bits = bits shr 8
        }
    }
}
