// Stand-in for the host IDE: the plain CMake flavor.
package com.jetbrains.cidr.cpp.cmake.flavor.plain

class CMakePlainProjectFlavor
